#!/usr/bin/env bash
# Makes the stand-in backend's certificate (stubs/backend/Backend.java), whose SAN lists every host
# in stubs/backend/hosts, and a trust store holding it for the test JVM. Writes to target/backend.
set -euo pipefail
out=target/backend
[ -f "$out/trust.p12" ] && [ "$out/trust.p12" -nt stubs/backend/hosts ] && exit 0
rm -rf "$out" && mkdir -p "$out"
san=$(cut -d' ' -f2- stubs/backend/hosts | tr ' ' '\n' | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -alias backend \
  -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" -ext "san=$san,ip:127.0.0.1" 2>/dev/null
keytool -exportcert -keystore "$out/server.p12" -storepass changeit -alias backend -file "$out/server.crt" 2>/dev/null
keytool -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit -alias backend -file "$out/server.crt" 2>/dev/null
