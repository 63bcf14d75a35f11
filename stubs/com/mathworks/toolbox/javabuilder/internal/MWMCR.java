// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** A component's runtime: its unpacked archive, whose functions each call runs in octave-cli. */
public class MWMCR implements Disposable {
    private final File fDirectory;
    private volatile boolean fDisposed;

    private MWMCR(File directory) {
        fDirectory = directory;
    }

    /** Unpacks the archive <name>.ctf of the options' source into <extract location>/<id>. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException {
        MWCtfExtractLocation location = options.getExtractLocation();
        File directory = new File((location == null ? MWCtfExtractLocation.EXTRACT_TO_CACHE : location)
                                  .getDirectory(), id);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(directory, entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot unpack " + name + ".ctf: " + e.getMessage());
        }
        return new MWMCR(directory);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls the signature's function on rhs and sets its lhs.size() outputs into lhs as double[][]. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("This component instance has been disposed");
        }
        StringBuilder script = new StringBuilder("addpath('")
            .append(fDirectory.getPath().replace("'", "''")).append("');\ntry\n");
        for (int k = 0; k < lhs.size(); k++) {
            script.append(k == 0 ? "[o" : ", o").append(k);
        }
        script.append(lhs.isEmpty() ? "" : "] = ").append(signature.fName).append('(');
        for (int k = 0; k < rhs.size(); k++) {
            script.append(k > 0 ? ", " : "").append(toOctave(rhs.get(k)));
        }
        script.append(");\n");
        for (int k = 0; k < lhs.size(); k++) {
            // an output a line, behind "=": rows, columns, then the values column by column
            script.append("o = double(o").append(k)
                  .append("); printf('=%d %d', size(o)); printf(' %.17g', o); printf('\\n');\n");
        }
        // Octave's message behind "!"; other lines, such as warnings, are passed over
        script.append("catch e\nprintf('!%s\\n', e.message);\nend\n");

        List<String> lines = new ArrayList<String>();
        try {
            Process octave = new ProcessBuilder("octave-cli", "-q", "-f").redirectErrorStream(true).start();
            octave.getOutputStream().write(script.toString().getBytes("UTF-8"));
            octave.getOutputStream().close();
            BufferedReader out = new BufferedReader(new InputStreamReader(octave.getInputStream(), "UTF-8"));
            for (String line; (line = out.readLine()) != null; ) {
                if (line.startsWith("!")) {
                    throw new MWException(line.substring(1));
                } else if (line.startsWith("=")) {
                    lines.add(line.substring(1));
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot run octave-cli: " + e.getMessage());
        }
        if (lines.size() < lhs.size()) {
            throw new MWException("octave-cli gave " + lines.size() + " of " + lhs.size() + " outputs");
        }
        for (int k = 0; k < lhs.size(); k++) {
            String[] t = lines.get(k).replace("Inf", "Infinity").split(" ");
            int rows = Integer.parseInt(t[0]);
            double[][] value = new double[rows][Integer.parseInt(t[1])];
            for (int i = 2; i < t.length; i++) {
                value[(i - 2) % rows][(i - 2) / rows] = Double.parseDouble(t[i]);
            }
            lhs.set(k, value);
        }
    }

    /** A number, double[] or double[][] as an Octave matrix. */
    private static String toOctave(Object input) throws MWException {
        if (input instanceof Number) {
            return Double.toString(((Number) input).doubleValue());
        }
        StringBuilder matrix = new StringBuilder("[");
        if (input instanceof double[]) {
            for (double d : (double[]) input) {
                matrix.append(' ').append(d);
            }
        } else if (input instanceof double[][]) {
            for (double[] row : (double[][]) input) {
                matrix.append(toOctave(row)).append(';');
            }
        } else {
            throw new MWException("Unsupported input: " + input);
        }
        return matrix.append(']').toString();
    }

    @Override
    public void dispose() {
        fDisposed = true;
    }
}
