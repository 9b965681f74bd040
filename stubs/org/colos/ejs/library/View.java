// Stand-in for the runtime library's View interface (org.colos.ejs.library), written from the
// calls in src/main/java/branozo. ballisticsView implements it through EjsControl.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * What the model and the simulation call on the view.
 */
public interface View {
  ControlElement getElement(String name);

  void reset();

  void initialize();

  void update();

  void read();

  void read(String variable);

  void resetTraces();
}
