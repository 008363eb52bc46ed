package unnamed;

/**
 * Marker type of AppDownloadTask's public constructor; AppDownLoad passes null, and nothing reads it.
 */
public class AppDownloadTaskAccess {
}
