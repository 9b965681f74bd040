// Stand-in for the runtime library's VideoUtil (org.colos.ejs.library.utils): this program only
// keeps one in a field and records no video.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
