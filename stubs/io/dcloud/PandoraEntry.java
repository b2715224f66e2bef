/*
 * Stand-in for the launcher activity of the HTML5 app runtime that hosts this app and its web
 * page. The runtime is a host program and is not rebuilt: this plain Activity lets MainActivity
 * start.
 */
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
