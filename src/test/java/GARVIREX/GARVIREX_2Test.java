/*
 * Checks each way of building GARVIREX_2 (defaults, an extract folder, an archive folder) and each
 * call form against coverage ratios worked out by hand. It also checks that disposal stops later
 * calls and that the instance works through an RMI proxy. Every call starts octave-cli, so these
 * tests need it on the path. Each test creates its own instances, and assertCalls disposes its
 * argument, so it must be an instance's last use.
 */
package GARVIREX;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** The jobs of GARVIREX_2 as a user calls them, each running the M-files in octave-cli. */
public class GARVIREX_2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final double[][] CENTRE = {{5, 5}};

    /**
     * Checks only that the first row has one column, then takes that single value from a 1 x 1
     * output.
     */
    private static double scalar(Object output) {
        assertEquals(1, ((double[][]) output)[0].length);
        return ((double[][]) output)[0][0];
    }

    /** One node at the centre of a 10 x 10 area, radius 0, covers 1 of its 121 grid points. */
    private static void assertCalls(GARVIREX_2 component) throws MWException {
        // The 10 x 10 area has grid points 0..10 on each axis, 11 x 11 = 121 in all. With radius
        // 0, only the point (5,5) under the node counts.
        assertEquals(1.0 / 121, scalar(component.WSNcover(1, CENTRE, 0, 10, 10)[0]), 0);
        component.dispose();
    }

    @Test
    public void loadsWithDefaults() throws MWException {
        assertCalls(new GARVIREX_2());
    }

    @Test
    public void loadsWithExtractLocationAndDefaultArchive() throws Exception {
        File dir = tmp.newFolder();
        GARVIREX_2 component = new GARVIREX_2(new MWComponentOptions(new MWCtfExtractLocation(dir.getPath())));
        // The archive is unpacked into one subfolder named by the component id under dir, so the
        // first entry of dir holds the M-files.
        assertTrue(new File(dir.listFiles()[0], "GWO.m").isFile());
        assertCalls(component);
    }

    @Test
    public void loadsFromArchiveFolder() throws Exception {
        File dir = tmp.newFolder();
        // The folder form looks for GARVIREX.ctf in the given folder, so the archive is copied
        // there from the class path.
        Files.copy(GWOCOMCRFactory.class.getResourceAsStream("GARVIREX.ctf"), new File(dir, "GARVIREX.ctf").toPath());
        assertCalls(new GARVIREX_2(dir.getPath()));
        try {
            // A new, empty folder has no archive, so opening it must fail with MWException.
            new GARVIREX_2(tmp.newFolder().getPath());
            fail("a folder without GARVIREX.ctf");
        } catch (MWException expected) {
        }
    }

    @Test
    public void coversGridPointsInEachCallForm() throws MWException {
        GARVIREX_2 component = new GARVIREX_2();
        Object[] lhs = new Object[1];
        // Nodes at (0,0) and (10,10) with radius 1 each cover their own point and two axis
        // neighbours, 3 + 3 = 6. A diagonal point such as (1,1) lies at distance √2 > 1 and is not
        // covered.
        component.WSNcover(lhs, new Object[] {new double[][] {{0, 0}, {10, 10}}, 1, 10, 10});
        assertEquals(6.0 / 121, scalar(lhs[0]), 0);
        // The list must already hold one slot, since outputs are written with set(k) and their
        // count is the list's size.
        List<Object> out = new ArrayList<Object>(Arrays.asList((Object) null));
        // A radius of 100 reaches every point of the area, so the ratio is exactly 1.
        component.WSNcover(out, Arrays.asList(CENTRE, 100, 10, 10));
        assertEquals(1.0, scalar(out.get(0)), 0);
        try {
            // Five inputs after the output count are one too many. The message is Octave's own
            // error text, which the runtime passes through in the MWException.
            component.WSNcover(1, CENTRE, 0, 10, 10, 1);
            fail("five inputs");
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("called with too many inputs"));
        }
        assertCalls(component);
    }

    @Test
    public void placesNodesByGreyWolves() throws MWException {
        GARVIREX_2 component = new GARVIREX_2();
        // Four outputs for 3 nodes of radius 2 in a 10 x 8 area, with 6 wolves and 10 iterations:
        // best cover, best positions, then a per-iteration curve and a further position set.
        Object[] out = component.GWO(4, 3, 2, 10, 8, 6, 10);
        double best = scalar(out[0]);
        double[][] pos = (double[][]) out[1];
        double[] curve = ((double[][]) out[2])[0];
        assertEquals(3, pos.length);
        for (double[] node : pos) {
            assertTrue(node[0] >= 0 && node[0] <= 10 && node[1] >= 0 && node[1] <= 8);
        }
        assertEquals(10, curve.length);
        // The curve never falls, and its last value, at index 9 of 10, is the best cover.
        for (int t = 1; t < 10; t++) {
            assertTrue(curve[t] >= curve[t - 1]);
        }
        assertEquals(best, curve[9], 0);
        // Recomputing the coverage of the returned positions must reproduce the best cover
        // exactly, with a delta of 0.
        assertEquals(best, scalar(component.WSNcover(1, pos, 2, 10, 8)[0]), 0);
        assertTrue(best >= scalar(component.WSNcover(1, out[3], 2, 10, 8)[0]));
        component.dispose();
    }

    @Test
    public void disposedInstancesRefuseCalls() throws MWException {
        List<GARVIREX_2> components = Arrays.asList(new GARVIREX_2(), new GARVIREX_2());
        components.get(0).dispose();
        // This also disposes the first instance a second time, which must not throw. After it,
        // both instances refuse calls.
        GARVIREX_2.disposeAllInstances();
        for (GARVIREX_2 component : components) {
            try {
                component.WSNcover(1, CENTRE, 0, 10, 10);
                fail("call after dispose");
            } catch (MWException expected) {
            }
        }
    }

    @Test
    public void servesOverRmi() throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        GARVIREX_2 component = new GARVIREX_2();
        GARVIREXRemote remote = RemoteProxy.newProxyFor(component, GARVIREXRemote.class, true);
        // A call through the proxy must give the same value as a direct call.
        assertEquals(scalar(component.WSNcover(1, CENTRE, 3, 10, 10)[0]),
                     scalar(remote.WSNcover(1, CENTRE, 3, 10, 10)[0]), 0);
        // Disposing through the proxy disposes the component and unexports the proxy. The next
        // call then fails as a RemoteException either way.
        remote.dispose();
        try {
            remote.WSNcover(1, CENTRE, 3, 10, 10);
            fail("call after dispose");
        } catch (RemoteException expected) {
        }
    }
}
