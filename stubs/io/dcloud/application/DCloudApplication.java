/*
 * Stand-in for the application class of the HTML5 app runtime that hosts this app. The runtime is
 * a host program and is not rebuilt: this plain Application lets MyApplication start.
 */
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
