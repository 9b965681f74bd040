// Stand-in for the runtime library's ExternalAppsHandler (org.colos.ejs.library.external). This
// program links no external application (its _externalInitCommand returns null), so there are no
// initial conditions to send.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
  public ExternalAppsHandler(AbstractModel model) {
  }

  /** Sends the model's initial conditions to the linked external applications: none here. */
  public void resetIC() {
  }
}
