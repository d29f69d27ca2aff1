/*
 * Exposes an AutoCloseable and a Key as fields; firstError returns null.
 */
package app.model;

import java.security.Key;
import java.util.ArrayDeque;

public class ResourceHolder {
  protected AutoCloseable resource;
 public Key key;

  static Exception firstError(ArrayDeque deque) {
   return null;
  }
 }
