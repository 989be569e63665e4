// Stand-in for Estimote's beacon SDK (not served by any registry): a monitored region; a null major or minor matches any.
package com.estimote.sdk;

import java.util.UUID;

public class Region {
  private final String identifier;
  private final UUID proximityUUID;
  private final Integer major;
  private final Integer minor;

  public Region(String identifier, UUID proximityUUID, Integer major, Integer minor) {
    this.identifier = identifier;
    this.proximityUUID = proximityUUID;
    this.major = major;
    this.minor = minor;
  }

  public String getIdentifier() {
    return identifier;
  }

  public UUID getProximityUUID() {
    return proximityUUID;
  }

  public Integer getMajor() {
    return major;
  }

  public Integer getMinor() {
    return minor;
  }

  /** True when the beacon has this region's UUID, and its major and minor where the region gives them. */
  public boolean matches(Beacon beacon) {
    return (proximityUUID == null || proximityUUID.equals(beacon.getProximityUUID()))
        && (major == null || major == beacon.getMajor())
        && (minor == null || minor == beacon.getMinor());
  }
}
