// Stand-in for the runtime library's ODE interface (org.opensourcephysics.numerics), written
// from the calls in src/main/java/branozo.
package org.opensourcephysics.numerics;

/**
 * A system of first-order differential equations: its state and the rate of that state.
 */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
