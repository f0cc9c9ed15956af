// Stand-in for the AndroidX profile installer diagnostics callback (outside code).
package app.profile;

import java.io.Serializable;

public interface InstallListener {
    void onInstallResult(int resultCode, Serializable data);

    void onDiagnosticCompressed();
}
