/*
 * Drives popStar's exit key, its FinishGame call and two static helpers under Robolectric, with a
 * fresh activity built before each test. The checks read only what Android and the stubbed SDK
 * leave behind: the latest AlertDialog, the latest toast and the activity's finishing flag.
 */
package cn.zaltelor.popForest.GB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Exit, music setting and more games, as the native game and the keys reach them. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	private popStar activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the key events reach a
		// resumed activity.
		activity = Robolectric.buildActivity(popStar.class).setup().get();
	}

	// OK would run System.exit(0) in the test JVM, so no test clicks it.
	@Test
	public void backKeyAsksAndCancelKeepsPlaying() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs anything the Cancel click posted before the toast text is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void finishGameAsks() {
		activity.FinishGame();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void otherKeysDoNotAsk() {
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		// Robolectric resets shadow state between tests, so null here means this key press opened
		// no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void musicAndMoreGamesReachTheSdk() {
		// The stub SDK always reports music enabled and answers viewMoreGames with a "More games"
		// toast, so these values show the calls got through to it.
		assertTrue(popStar.isMusicPlay());
		popStar.More();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}
}
