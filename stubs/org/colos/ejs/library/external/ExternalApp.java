// Stand-in for the runtime library's ExternalApp (org.colos.ejs.library.external): an external
// application linked to a model. This program links none.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
