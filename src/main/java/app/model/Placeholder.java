/*
 * Package-private class holding a transient key pair and a public builder, with two methods that
 * return null whatever they are given.
 */
package app.model;

import java.nio.BufferUnderflowException;
import java.security.KeyPair;
import java.security.KeyRep;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.AbstractCollection;

final class Placeholder {
 transient KeyPair pair;
 public StringBuilder builder;

 synchronized KeyRep createKeyRep(Error error, BufferUnderflowException underflow, SecureRandom random) {
  return null;
 }

 final AbstractCollection createCollection(Throwable throwable, ThreadGroup group, PublicKey key) {
  return null;
 }
}
