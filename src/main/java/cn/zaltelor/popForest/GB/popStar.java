/*
 * Runs a cocos2d-x game activity and links its native code to a billing SDK. startPay stores a
 * 1-based pay index in PayCode and posts it to the Handler built in onCreate, which starts billing
 * with the matching szPayCode entry. The SDK callback sends PayCode back to native code with 0 for
 * success or 1 otherwise. The back key and FinishGame both go through the SDK exit dialog.
 */
package cn.zaltelor.popForest.GB;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class popStar extends Cocos2dxActivity{
	// 计费点
	static final String[] szPayCode = { "001", "002", "003", "004", "005",
			"006", "007", "008", "009", "010", "007", "008", "009", "010",
			"011", "012", "013", "014", "015" };
	private static popStar inst;
	/**
	 * The callback reads this, so a newer startPay before a result arrives replaces the reported
	 * index.
	 */
	static int PayCode;
	static String m_lev;
	public static Handler handle;

	private static native void StartPauseBtn();
	public static native void returnStrPayResult(String pay_code, int result_code);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		inst = this;
		
		// 通讯授权    
		GameInterface.initializeApp(this);
		
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				// Only SDK code 1 maps to success 0; every other code maps to 1.
				switch (resultCode) {
				case 1:
					// 交易成功
					returnStrPayResult(String.valueOf(PayCode), 0);
					break;
				case 2:
					// 交易失败
					returnStrPayResult(String.valueOf(PayCode), 1);
					break;
				default:
					returnStrPayResult(String.valueOf(PayCode), 1);
					break;
				}
			}
		};
		
		handle = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // An arg1 outside 1..19 throws here, on the handler thread, outside startPay's try
                // block.
                GameInterface.doBilling(popStar.this, true, true, szPayCode[msg.arg1 - 1], null, payCallback);  
            }
        };
        
	}
	static {
		System.loadLibrary("cocos2dcpp");
	}
	
	public static void startPay(int paycode){
		try {
            // Before onCreate runs, handle is null; the exception is caught and only printed.
            Message msg = handle.obtainMessage();
            msg.what = 1;
            msg.arg1 = paycode;
            PayCode = paycode;
            handle.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// popStar should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	public void FinishGame(){
		exitGame();
	}

    public static boolean isMusicPlay()
    {
    	return GameInterface.isMusicEnabled();
    }
    

	public static void More() {
		GameInterface.viewMoreGames(inst);
	}
	
    private void exitGame(){
		GameInterface.exit(this, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				inst.finish();
				// Ends the whole process after the activity finishes.
				System.exit(0);
			}

			@Override
			public void onCancelExit() {
				Toast.makeText(inst, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	exitGame();
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }
}
