/*
 * Handles encrypted documents on disk. getPaths collects files by a three-character suffix.
 * encryptFile and encryptPDFToBase64 produce line-based secretbox text through AmapCipher, and
 * decryptFile turns that text back into PDF bytes in place and hands the file to a PDF viewer
 * through a FileProvider URI. encryptPDF and decryptPDF instead use CryptoUtils' whole-file AES
 * path, writing to an underscored sibling file or overwriting the file respectively.
 */
package mx.evrirel.util.secure;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.LinkedList;
import java.util.List;

import mx.evrirel.audimexico.R;
import mx.evrirel.util.Utilies;

public class Utileria {

    //Aqui obtenemos las rutas de la carpeta
    public List<String> getPaths(String path, String[]filter)  {
        // Only the folder itself and its direct subfolders are searched.
        List<String> paths= new LinkedList<>();
        File directory=new File(path);
        File[] files = directory.listFiles();
        if (files == null) {
            return paths;
        }
        //buscamos los archivos cuya extension coincide con el filtro
        for(int i=0;i<filter.length;i++){
            for(final File file : files){
                if (file.isFile()) {
                    // Compares the last three characters of the path, so filters are given without
                    // the dot: "/docs/a.pdf" yields "pdf". Because filters form the outer loop,
                    // paths are grouped in filter order, and a repeated filter adds the same path
                    // twice.
                    String fileType = file.getAbsoluteFile().toString().trim().substring(file.getAbsoluteFile().toString().trim().length() - 3);
                    if (fileType.equals(filter[i])) {
                        paths.add(file.getAbsolutePath().toString().trim());
                    }
                } else if (file.isDirectory()) {
                    for(final File fileDir : file.listFiles()){
                        String fileType = fileDir.getAbsoluteFile().toString().trim().substring(fileDir.getAbsoluteFile().toString().trim().length() - 3);
                        if (fileType.equals(filter[i])) {
                            paths.add(fileDir.getAbsolutePath().toString().trim());
                        }
                    }
                }
            }
        }
        return paths;
    }

    private static String getEncryptedLine(String line, String secret){
        return AmapCipher.encrypt(line, secret);
    }

    private static String getDecryptedLine(String line, String secret){
        return AmapCipher.decrypt(line, secret);
    }

    /**
     * Each line is encrypted separately with its own nonce, so the file becomes one Base64 record
     * per original line. The whole result is built in memory before the writer reopens and
     * truncates the same path.
     */
    public static void encryptFile(String path, String secret) throws IOException {
        String cadena="";
        String line;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(path))) {
            while ((line = bufferedReader.readLine()) != null) {
                cadena=cadena+getEncryptedLine(line, secret).concat("\n");
            }
        }

        try (BufferedWriter writerEnc = new BufferedWriter(new FileWriter(path))) {
            writerEnc.write(cadena);
        }
    }

    private static String AMAP_SECRET_KEY = "AMAP_ENCRYPTION_KEY";

    public static void decryptFile(Context context, String key, String file, File pathFile) throws FileNotFoundException, IOException {
        // The secret is looked up through Utilies.getConstant using the file argument.
        String secret = Utilies.getConstant(file);
        //Cada linea descifrada es el Base64 de los bytes del PDF, que se escriben como bytes y no como texto
        ByteArrayOutputStream cadena = new ByteArrayOutputStream();
        String line;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(pathFile))) {
            while ((line = bufferedReader.readLine()) != null) {
                // Records are opened one by one and appended in line order, so the output bytes
                // follow the order of the encrypted lines.
                cadena.write(android.util.Base64.decode(AmapCipher.decryptBytes(line, secret), android.util.Base64.DEFAULT));
            }
        }

        // The file is overwritten only after the reader is closed, so the encrypted text is
        // replaced by the PDF bytes.
        try (FileOutputStream writerDec = new FileOutputStream(pathFile)) {
            cadena.writeTo(writerDec);
        }

        //Se apertura el archivo directamente
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the viewer open the content URI, and NEW_TASK is needed when
            // context is not an Activity.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri pdfUri = Uri.fromFile(pathFile);
            // The authority comes from R.string.general_file_provider. That provider must cover
            // pathFile's folder, or getUriForFile throws IllegalArgumentException.
            pdfUri = FileProvider.getUriForFile(context,context.getString(R.string.general_file_provider),pathFile);
            intent.setDataAndType(pdfUri, "application/pdf");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String encryptPDF(String pathFileOriginal, String clave){
        // Backslashes are doubled in both paths. The AES output goes to the underscored sibling
        // from newPath, and that path is returned; an AES failure comes back from CryptoUtils as
        // IllegalStateException and makes this return null.
        File filePdf = new File(pathFileOriginal.replace("\\", "\\\\"));
        File encryptedfile = new File(newPath(pathFileOriginal).replace("\\", "\\\\"));

        try {
            CryptoUtils.encrypt(clave, filePdf, encryptedfile);
            return newPath(pathFileOriginal).replace("\\", "\\\\");
        } catch (MediaCodec.CryptoException | IllegalStateException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String encryptPDFToBase64(String filePath, String clave) {
        File file = new File(filePath);
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            // The whole file is Base64-encoded and sealed as a single line. It is written without
            // a trailing newline to the original path plus ".txt", so "/x/a.pdf" becomes
            // "/x/a.pdf.txt".
            String line = getEncryptedLine(Base64.getEncoder().encodeToString(bytes), clave);
            Path outputPath = Paths.get(filePath.concat(".txt"));
            Files.write(outputPath, line.getBytes());
            return outputPath.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when reading the source or writing the .txt file fails.
        return "";
    }

    private static String newPath(String pathFileOriginal){
        // Inserts "_" before the last four characters, so "/x/doc.pdf" gives "/x/doc_.pdf"; a path
        // shorter than four characters makes substring throw.
        return pathFileOriginal.substring(0, pathFileOriginal.length()-4).concat("_").concat(pathFileOriginal.substring(pathFileOriginal.length()-4, pathFileOriginal.length()));
    }

    public static void decryptPDF(String pathPdf, String key){
        File filePdf = new File(pathPdf);
        try {
            // Decrypts in place. AES failures are rethrown by CryptoUtils as IllegalStateException
            // and propagate to the caller.
            CryptoUtils.decrypt(key, filePdf, filePdf);
        } catch (MediaCodec.CryptoException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(String filePath){
        File file = new File(filePath);
        // The boolean result is dropped, so a missing or undeletable file goes unnoticed.
        file.delete();
    }
}
