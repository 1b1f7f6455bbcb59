/*
 * Android Handler that holds the MyService it was built for and receives messages on the looper of
 * the thread that created it; message code 1 is matched but takes no action.
 */
package com.quavalia.digangchedriver.service;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {  
	
    private MyService service;  
  
    ServiceHandler(MyService service) {  
    	
    	super();
    	this.service = service;
    }  
  
    @Override
    public void handleMessage(Message msg) {  
    	
    	super.handleMessage(msg);
        switch (msg.what) {  
        case 1:  
            break; 
        }   
    }  
}
