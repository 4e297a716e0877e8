// Stand-in for the ads SDK's mediation adapter creator, under the name the app's code uses.
package b.d.b.a.g.a;

public class w7 {
}
