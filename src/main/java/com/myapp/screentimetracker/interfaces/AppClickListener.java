/*
 * Callback for a click on the item at the given list position.
 */
package com.myapp.screentimetracker.interfaces;

public interface AppClickListener {
    void onClick(int position);
}
