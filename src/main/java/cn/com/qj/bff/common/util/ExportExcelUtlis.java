package cn.com.qj.bff.common.util;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Excel 导出工具：把数据行写到表头之下，并读取导出后的临时文件
 */
public class ExportExcelUtlis {

    /** 默认日期格式 */
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 列宽上限（POI 允许的最大列宽为 255 个字符） */
    private static final int MAX_COLUMN_WIDTH = 255 * 256;

    /**
     * 把数据写入表头之下的各行，并按表头与数据的长度设置列宽
     *
     * @param sheet       工作表
     * @param row         表头行（已由调用方写好表头）
     * @param headers     表头
     * @param dataList    数据，每个数组为一行，按表头顺序排列
     * @param datePattern 日期型数据的格式，为空时取 yyyy-MM-dd HH:mm:ss
     * @param index       表头所在的行号，数据从下一行起写入
     */
    public static void exportExcel(HSSFSheet sheet, HSSFRow row, String[] headers, List<Object[]> dataList,
            String datePattern, int index) {
        if (null == sheet) {
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                null == datePattern || datePattern.trim().isEmpty() ? DEFAULT_DATE_PATTERN : datePattern);
        int columnNum = null == headers ? 0 : headers.length;
        int[] widths = new int[columnNum];
        for (int i = 0; i < columnNum; i++) {
            widths[i] = textWidth(headers[i]);
        }
        if (null != dataList) {
            for (Object[] data : dataList) {
                index++;
                row = sheet.createRow(index);
                if (null == data) {
                    continue;
                }
                for (int j = 0; j < data.length; j++) {
                    HSSFCell cell = row.createCell(j);
                    String text = setCellValue(cell, data[j], dateFormat);
                    if (j < columnNum) {
                        widths[j] = Math.max(widths[j], textWidth(text));
                    }
                }
            }
        }
        for (int i = 0; i < columnNum; i++) {
            sheet.setColumnWidth(i, Math.min(MAX_COLUMN_WIDTH, (widths[i] + 2) * 256));
        }
    }

    /**
     * 读取文件的全部内容
     *
     * @param path 文件路径
     * @return 文件内容
     * @throws IOException 文件不存在或读取失败
     */
    public static byte[] InputStreamByteArray(String path) throws IOException {
        if (null == path || path.trim().isEmpty()) {
            throw new IOException("path is null");
        }
        return Files.readAllBytes(Paths.get(path));
    }

    /**
     * 按值的类型写入单元格，返回写入的文字（用于计算列宽）
     */
    private static String setCellValue(HSSFCell cell, Object value, SimpleDateFormat dateFormat) {
        if (null == value) {
            cell.setCellValue(new HSSFRichTextString(""));
            return "";
        }
        if (value instanceof Date) {
            String text = dateFormat.format((Date) value);
            cell.setCellValue(new HSSFRichTextString(text));
            return text;
        }
        if (value instanceof Calendar) {
            String text = dateFormat.format(((Calendar) value).getTime());
            cell.setCellValue(new HSSFRichTextString(text));
            return text;
        }
        if (value instanceof Number) {
            String text = value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
            cell.setCellValue(((Number) value).doubleValue());
            return text;
        }
        if (value instanceof Boolean) {
            cell.setCellValue(((Boolean) value).booleanValue());
            return value.toString();
        }
        String text = value.toString();
        cell.setCellValue(new HSSFRichTextString(text));
        return text;
    }

    /**
     * 文字的显示宽度（字符数），中文等全角字符按两个字符计
     */
    private static int textWidth(String text) {
        if (null == text) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += text.charAt(i) > 0xFF ? 2 : 1;
        }
        return width;
    }
}
