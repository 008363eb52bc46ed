package unnamed;

import com.duowan.mobile.minersdk.util.SdkImageLoader;

/**
 * Per-view record of the requested url and a state flag; a bitmap is applied only while the state
 * is 1.
 */
public class ImageLoadRecord
{
  final SdkImageLoader loader;
  public String url;
  public int    state;

  public ImageLoadRecord(SdkImageLoader paramSdkImageLoader, String paramString, int paramInt)
  {
	loader = paramSdkImageLoader; 
    url = paramString;
    state = paramInt;
  }
}
