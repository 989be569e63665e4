#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: unpacks the AAR dependencies, compiles and links
# the resources with Debian's aapt2, writes R for the app and for each library that reads its own
# R, and the test_config.properties that Robolectric reads. Everything it writes stays in target/.
# Usage: build/android-resources.sh FRAMEWORK_RES_APK   (run from the project root by Maven)
set -euo pipefail
framework=$1
target=target
gen=$target/generated-sources/r
work=$target/android
rm -rf "$work" "$gen"
mkdir -p "$work/res" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# Unpacks one AAR: its classes go to $2, its resources are compiled for linking.
unpack() {
  local aar=$1 classes=$2 name dir
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/res/$name.zip"
    libs+=(-R "$work/res/$name.zip")
  fi
}

libs=()
tr ':' '\n' < $target/aars.txt | sort -u > "$work/main.lst"
tr ':' '\n' < $target/aars-all.txt | sort -u > "$work/all.lst"
while read -r aar; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done < "$work/main.lst"
comm -13 "$work/main.lst" "$work/all.lst" | while read -r aar; do
  [ -n "$aar" ] && unpack "$aar" "$target/test-classes"
done

aapt2 compile --dir src/main/res -o "$work/res/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --java "$gen" \
  --output-text-symbols "$work/R.txt" --auto-add-overlay "${libs[@]}" -R "$work/res/app.zip" \
  "${assets[@]}" -o "$target/app.ap_"

# R of each library package, holding the library's own names with the app's final ids.
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
for dir in "$work"/aar/*; do
  [ -s "$dir/R.txt" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -z "$package" ] || [ "$package" = "$app_package" ] && continue
  out=$gen/${package//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v package="$package" '
    NR == FNR { key = $2 " " $3; line = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", line); value[key] = line; kind[key] = $1; next }
    ($2 " " $3) in value { key = $2 " " $3; body[$2] = body[$2] "    public static final " kind[key] " " $3 " = " value[key] ";\n" }
    END {
      print "package " package ";\n\npublic final class R {"
      for (type in body) print "  public static final class " type " {\n" body[type] "  }"
      print "}"
    }' "$work/R.txt" "$dir/R.txt" > "$out"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/app.ap_
android_custom_package=$app_package
PROPS
