// Stand-in for Play services' LocationSettingsResponse: the success of a settings check.
package d.f.a.b.i;

public class f_2 {
}
