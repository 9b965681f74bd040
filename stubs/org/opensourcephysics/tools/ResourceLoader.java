// Stand-in for the runtime library's ResourceLoader (org.opensourcephysics.tools), written from
// the calls in src/main/java/branozo. This program loads no resource; the paths are only kept.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }
}
