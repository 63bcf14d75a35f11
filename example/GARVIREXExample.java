/*
 * Runs the two GARVIREX functions once on a local instance and once through an RMI proxy that is
 * bound in a registry and then looked up by name, printing each result with Arrays.deepToString.
 * The first argument of every call is the number of outputs wanted, and the rest are the
 * function's own inputs. The local instance is disposed before the RMI part starts. The remote
 * instance is disposed through the proxy before the registry is unexported.
 */
import GARVIREX.GARVIREXRemote;
import GARVIREX.GARVIREX_2;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/** Calls WSNcover and GWO of GARVIREX, locally and then over Java RMI on this machine's loopback. */
public class GARVIREXExample {
    public static void main(String[] args) throws Exception {
        double[][] pos = {{2, 2}, {8, 6}};
        GARVIREX_2 local = new GARVIREX_2();
        // One output, the coverage ratio, for the two nodes in pos, each with radius 3, in a 10 x
        // 8 area.
        System.out.println("WSNcover: " + Arrays.deepToString(local.WSNcover(1, pos, 3, 10, 8)));
        // 2 nodes of radius 3 in a 10 x 8 area, 10 wolves, 20 iterations
        System.out.println("GWO [Best_cover, Best_pos]: " + Arrays.deepToString(local.GWO(2, 2, 3, 10, 8, 10, 20)));
        local.dispose();

        // Set before exporting, so that the stubs handed out by the registry point at localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        registry.rebind("GARVIREX", RemoteProxy.newProxyFor(new GARVIREX_2(), GARVIREXRemote.class, true));
        GARVIREXRemote remote = (GARVIREXRemote) LocateRegistry.getRegistry("localhost").lookup("GARVIREX");
        System.out.println("remote WSNcover: " + Arrays.deepToString(remote.WSNcover(1, pos, 3, 10, 8)));
        // Asking for 1 output returns only Best_cover, where the local call above asked for 2.
        System.out.println("remote GWO Best_cover: " + Arrays.deepToString(remote.GWO(1, 2, 3, 10, 8, 10, 20)));
        remote.dispose();
        // Unexporting the registry lets the JVM exit, because an exported registry keeps RMI
        // threads running.
        UnicastRemoteObject.unexportObject(registry, true);
    }
}
