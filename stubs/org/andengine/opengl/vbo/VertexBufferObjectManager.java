/* Stand-in for AndEngine (no registry serves it): handed to every shape; there are no vertex
 * buffers, since nothing is drawn. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
