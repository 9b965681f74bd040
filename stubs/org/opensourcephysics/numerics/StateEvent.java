// Stand-in for the runtime library's StateEvent interface (org.opensourcephysics.numerics),
// written from the calls in src/main/java/branozo.
package org.opensourcephysics.numerics;

/**
 * An event that happens when evaluate(state) crosses zero from positive to negative.
 */
public interface StateEvent {
  double getTolerance();

  double evaluate(double[] state);

  /** Runs when the event happens; the state of the ODE is then the state at the event. */
  boolean action();
}
