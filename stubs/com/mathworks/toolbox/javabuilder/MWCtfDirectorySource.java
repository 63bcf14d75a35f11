// Stand-in of MATLAB's javabuilder.jar that runs the component on GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** Reads the archive from a folder. */
public class MWCtfDirectorySource extends MWCtfSource {
    private final String fDirectory;

    public MWCtfDirectorySource(String directory) {
        fDirectory = directory;
    }

    @Override
    public InputStream open(String componentName) throws MWException {
        try {
            return new FileInputStream(new File(fDirectory, componentName + ".ctf"));
        } catch (FileNotFoundException e) {
            throw new MWException(e.getMessage());
        }
    }
}
