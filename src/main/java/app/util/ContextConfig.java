/*
 * Holds a Context and a Listener in public mutable fields; Listener declares no methods.
 */
package app.util;

import android.content.Context;

public class ContextConfig {

    public Context context;
    public Listener listener;

    public ContextConfig(Context context,Listener listener){
        this.context=context;
        this.listener=listener;

    }


    public interface Listener{
    }
}
