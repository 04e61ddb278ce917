package helpers;

/**
 * The profile's horizontal strip of recent drawings; rows and taps as in RecentDrawAdapter.
 */
public final class ProfileRecentAdapter extends RecentDrawAdapter {
}
