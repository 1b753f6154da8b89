/*
 * Callback that lets an implementer react when a credit amount changes.
 */
package com.lorsaren.knextras.inventory;

public interface ICreditChangeListener {
    void creditsChanged();
}
