// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder the component archive is unpacked under. */
public class MWCtfExtractLocation {
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fDirectory;

    public MWCtfExtractLocation(String directory) {
        fDirectory = directory;
    }

    public String getDirectory() {
        return fDirectory;
    }
}
