/*
 * Describes each custom music record by a name and a duration, and keeps the fixed table of them
 * in ALL_RECORDS; getItemName prefixes the name, so "stick" becomes "music_disc_stick".
 */
package com.lorsaren.knextras;

public record CustomRecord(String name, int duration) {
    public static final CustomRecord[] ALL_RECORDS = {
        new CustomRecord("brain_dance", 214),
        new CustomRecord("miami_nights_extended_theme", 201),
        new CustomRecord("the_cannery", 182),
        new CustomRecord("stick", 31),
        new CustomRecord("b", 161),
        new CustomRecord("c", 68),
        new CustomRecord("d", 275),
        new CustomRecord("e", 286),
        new CustomRecord("f", 288),
        new CustomRecord("g", 297),
        new CustomRecord("h", 193),
        new CustomRecord("i", 165),
        new CustomRecord("j", 148),
        new CustomRecord("k", 100),
        new CustomRecord("l", 118)
    };

    // Registry name of the music disc item for this record
    public String getItemName() {
        return "music_disc_" + this.name;
    }

    /**
     * Returns the stored duration unchanged, e.g. 214 for brain_dance; no conversion is done here.
     */
    public int getDurationSeconds() {
        return this.duration;
    }
}
