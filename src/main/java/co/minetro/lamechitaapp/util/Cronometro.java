/*
 * Shows a running match clock on a Chronometer for up to 45 minutes after a given start time.
 * getCrono hides the view first. It shows and starts the view only when the start time lies in the
 * past by at most 2,700,000 ms. A tick listener hides the view again once 45 minutes are reached.
 */
package co.minetro.lamechitaapp.util;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;

import java.util.Date;

public class Cronometro implements OnChronometerTickListener {

	
	public Cronometro(){}

	
	public static void getCrono(final Chronometer miCrono, Date hora){
		long ms;
		miCrono.setVisibility(View.GONE);
		ms=millisDiff(hora);
		// Example: a start 10 minutes ago gives ms = 600000, so the base is set 600000 ms back and
		// the view reads 10:00 and counts on. A future start gives a negative ms and the view
		// stays hidden.
		if(ms<=2700000 && ms>0){
		     miCrono.setBase(SystemClock.elapsedRealtime() - ms);
	         miCrono.start();
	         miCrono.setVisibility(View.VISIBLE);
	         miCrono.setOnChronometerTickListener(new OnChronometerTickListener() {
		         public void onChronometerTick(Chronometer chronometer) {
		         // Checked on every tick because the Chronometer would otherwise keep counting
		         // past the 45-minute window.
		         if ((SystemClock.elapsedRealtime() - chronometer.getBase()) >= 2700000){ 
		         chronometer.stop(); 
		         miCrono.setVisibility(View.GONE);
		         }
		      }
	      
	         });
		}
	}
	


    /**
     * Milliseconds since the given time; negative for a future time.
     */
    public static long millisDiff(Date otherTime){
        Date currentTime = new Date();
        return (currentTime.getTime() - otherTime.getTime());
    }


    public void onChronometerTick(Chronometer chronometer) {
		
	}

	
}
