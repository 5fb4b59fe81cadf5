package app.util;

/** Marker type taken by the tagged AnalyticsTracker constructor. */
public class PlaceholderTag {}
