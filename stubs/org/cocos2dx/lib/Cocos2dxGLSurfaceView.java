// Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView (not served by any registry): a plain
// GLSurfaceView. No renderer and no native calls.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

	public Cocos2dxGLSurfaceView(final Context context) {
		super(context);
	}
}
