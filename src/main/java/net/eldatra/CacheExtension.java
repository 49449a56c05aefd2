/*
 * File suffixes for cached downloads; toString returns the suffix itself, such as ".json".
 */
package net.eldatra;

public enum CacheExtension {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  CacheExtension(String extension) {
    this.extension = extension;
  }

  @Override
  public String toString() {
    return extension;
  }
}
