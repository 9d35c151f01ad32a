package b4a.sidepreme;

import anywheresoftware.b4a.audio.Beeper;

/**
 * The Starter service module, of which the app uses one sub: Beep, the error sound of
 * utilidades.PlayInternalSound.
 */
public class starter {
public static Class<?> getObject() {
return starter.class;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Makes a new Beeper on each call and plays one tone of the given duration and frequency.
 */
public static String  _beep(int _duration,int _frequency) throws Exception{
Beeper _b = null;
//BA.debugLine="Dim b As Beeper";
_b = new Beeper();
//BA.debugLine="b.Initialize(Duration, Frequency)";
_b.Initialize(_duration,_frequency);
//BA.debugLine="b.Beep";
_b.Beep();
return "";
}
}
