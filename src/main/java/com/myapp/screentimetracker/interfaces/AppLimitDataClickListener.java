/*
 * Callback that receives the limit time chosen by a click.
 */
package com.myapp.screentimetracker.interfaces;

public interface AppLimitDataClickListener {
    void onLimitClick(int limitTime);
}
