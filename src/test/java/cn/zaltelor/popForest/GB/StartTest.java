/*
 * Boots the app as the launcher would. The test checks the manifest's application class, resolves
 * the package's launch intent to popStar, starts popStar with that intent, and checks that it
 * shows the cocos2d-x GL view and has set its static handle.
 */
package cn.zaltelor.popForest.GB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsFromTheManifest() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof CmgameApplication);
		// Robolectric reads the manifest, so this resolves to whichever activity declares the
		// MAIN/LAUNCHER filter.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(popStar.class.getName(), launch.getComponent().getClassName());

		popStar activity = Robolectric.buildActivity(popStar.class, launch).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The GL view is content's first child because the stub Cocos2dxActivity hands
		// onCreateView's view straight to setContentView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertNotNull(popStar.handle);
		// This line only prints a readable trace. The assertions do the checking.
		System.out.println("Started " + app.getClass().getSimpleName() + " and " + activity.getClass().getSimpleName());
	}
}
