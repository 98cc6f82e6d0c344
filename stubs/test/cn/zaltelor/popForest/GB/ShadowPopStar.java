package cn.zaltelor.popForest.GB;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the native side of popStar (the cocos2dcpp library is not rebuilt): records each
 * pay code and result that returnStrPayResult hands to the native game, as "code:result".
 */
@Implements(popStar.class)
public class ShadowPopStar extends ShadowActivity {
	public static final List<String> payResults = new ArrayList<>();

	@Implementation
	protected static void returnStrPayResult(String pay_code, int result_code) {
		payResults.add(pay_code + ":" + result_code);
	}
}
