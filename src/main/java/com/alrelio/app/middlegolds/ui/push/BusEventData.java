package com.alrelio.app.middlegolds.ui.push;

/** A push message arrived (shows the red dot on the quotes page). */
public class BusEventData {
}
