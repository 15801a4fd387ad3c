package app.resource;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Interface for uniquely identifying an object. */
public interface Key {
  /**
   * UTF-8 is fixed so key bytes fed to digests never depend on the platform default charset.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  /**
   * Adds all uniquely identifying information to the given digest.
   */
  void updateDiskCacheKey(MessageDigest messageDigest);

  @Override
  int hashCode();

  @Override
  boolean equals(Object o);
}
