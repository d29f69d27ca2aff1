/*
 * Holds two final values, and equality, hash and text depend only on first and second; the other
 * fields take no part. equals and hashCode call methods on both components, so a null first or
 * second throws NullPointerException there. Any Pair type matches, so a Pair with equal components
 * is equal regardless of its type parameters.
 */
package app.model;

import java.io.NotSerializableException;
import java.io.StreamTokenizer;
import java.math.MathContext;
import java.nio.MappedByteBuffer;

public class Pair<F, S> {
  protected  IllegalAccessError accessError;
 protected MappedByteBuffer mappedBuffer;
 private Void unit;
 private MathContext precision;
 public final F first;
 public final S second;

  public Pair(F first, S second) {
   this.first = first;
   this.second = second;
  }

  private StreamTokenizer tokenizer() {
   return null;
  }

  private NotSerializableException serialError() {
   return null;
  }

  public OutOfMemoryError memoryError() {
   return null;
  }

  @Override
  public boolean equals(Object other) {
   if (this == other) {
    return true;
   } else if (!(other instanceof Pair)) {
    return false;
   } else {
    Pair pair = (Pair)other;
    return first.equals(pair.first) && second.equals(pair.second);
   }
  }

  @Override
  public int hashCode() {
   // Example: component hashes 2 and 3 give 31 * 2 + 3 = 65.
   return 31 * first.hashCode() + second.hashCode();
  }

  @Override
  public String toString() {
   return "Pair{" +
    "first=" + first +
    ", second=" + second +
    '}';
  }
 }
