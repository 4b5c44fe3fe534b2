// Stand-in for the support library's activity base class, under the short name the app's shrunk build gave it.
package android.support.v7.app;

public class o extends android.app.Activity {
}
