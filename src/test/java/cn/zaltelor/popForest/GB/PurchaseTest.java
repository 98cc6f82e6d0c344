/*
 * Follows a payment from popStar.startPay through the billing SDK's doBilling to
 * returnStrPayResult. ShadowPopStar takes the place of that native callback and records
 * "code:result" strings. The stub SDK answers unpaid. PaidBilling replaces doBilling for one test
 * so that it answers paid and keeps the billing index it was asked for.
 */
package cn.zaltelor.popForest.GB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.Arrays;

import cn.cmgame.billing.api.GameInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The native game's startPay(n), through the billing SDK, back to returnStrPayResult. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/** A billing SDK that answers paid, for these tests alone. */
	@Implements(GameInterface.class)
	public static class PaidBilling {
		/**
		 * This field is static so the test can read what the shadow saw. It is never cleared and
		 * is only written in the test that installs this shadow.
		 */
		static String billingIndex;

		@Implementation
		protected static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
				String cpParam, GameInterface.IPayCallback callback) {
			PaidBilling.billingIndex = billingIndex;
			// The callback gets result code 1. The test below expects this to reach the native
			// game as result 0, so startPay(12) gives "12:0". The stub's code 2 gives "3:1" for
			// startPay(3).
			callback.onResult(1, billingIndex, null);
		}
	}

	@Before
	public void clearResults() {
		// payResults is a static list shared by every test, so without this step entries from an
		// earlier test would remain in it.
		ShadowPopStar.payResults.clear();
	}

	private void payOnceStarted(int n) {
		Robolectric.buildActivity(popStar.class).setup();
		popStar.startPay(n);
		// The pay result is checked only after the main looper has run any work that startPay
		// queued.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidReportsFailure() {
		payOnceStarted(3);
		assertEquals(Arrays.asList("3:1"), ShadowPopStar.payResults);
	}

	@Test
	@Config(shadows = PaidBilling.class)
	public void paidReportsSuccessForItsPayCode() {
		payOnceStarted(12);
		assertEquals("008", PaidBilling.billingIndex);
		assertEquals(Arrays.asList("12:0"), ShadowPopStar.payResults);
	}

	@Test
	public void startPayBeforeTheActivityBillsNothing() {
		// Clearing handle stands for a startPay call made before any activity exists. No billing
		// should run and no result should be recorded.
		popStar.handle = null;
		popStar.startPay(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowPopStar.payResults.isEmpty());
	}
}
