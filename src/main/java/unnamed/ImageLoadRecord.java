/*
 * Pairs a URL with a state for one tracked view; ImageDisplayTask shows a bitmap only at state 1,
 * then sets 0.
 */
package unnamed;

import com.duowan.mobile.minersdk.util.SdkImageLoader;

public class ImageLoadRecord
{
  final SdkImageLoader loader;
  public String url;
  public int    state;

  public ImageLoadRecord(SdkImageLoader imageLoader, String imageUrl, int initialState)
  {
	loader = imageLoader; 
    url = imageUrl;
    state = initialState;
  }
}
