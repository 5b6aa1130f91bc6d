// Stand-in for Firebase's InstanceIdResult: the instance id token.
package d.f.b.q;

public class o {
    private final String token;

    public o(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
