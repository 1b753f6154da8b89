package com.lorsaren.knextras.potion;

/** How the mixed potion's shared duration is chosen. */
public enum DurationMode {
  LONGEST,
  SHORTEST,
  /**
   * Integer mean of the timed durations, truncated, never below one tick.
   */
  AVERAGE
}
