package cn.com.qj.bff.domain.rs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

/**
 * 读取上传的 Excel：每个工作表的第一行为表头，其下每一行读成一个 T。
 * <p>
 * 表头与 T 的字段按 {@link ColumnName} 的值或字段名对应（字段名不区分大小写），
 * 对不上的列略过。T 由匿名子类带出：{@code new ReadExcel<DomainData>() {}.readNew(file)}。
 * <p>
 * 只依赖 poi：.xls（HSSF）可读；.xlsx 需要 poi-ooxml 在类路径上，否则记错误日志并略过。
 */
public abstract class ReadExcel<T> {

    private static final Logger logger = LoggerFactory.getLogger(ReadExcel.class);

    /** 文本日期可用的格式 */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"};

    private final Class<T> clazz;

    private final DataFormatter dataFormatter = new DataFormatter();

    @SuppressWarnings("unchecked")
    protected ReadExcel() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("ReadExcel must be created as new ReadExcel<Type>() {}");
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (argument instanceof ParameterizedType) {
            argument = ((ParameterizedType) argument).getRawType();
        }
        this.clazz = (Class<T>) argument;
    }

    /**
     * 读取上传的文件
     *
     * @param file 上传的 Excel 文件
     * @return 工作表名 -> 该表各数据行读成的对象（按行序）；文件为空或读取失败时为空的 Map
     */
    public Map<String, List<T>> readNew(MultipartFile file) {
        if (null == file || file.isEmpty()) {
            logger.error("ReadExcel.readNew: file is null");
            return new LinkedHashMap<>();
        }
        try (InputStream inputStream = file.getInputStream()) {
            return readNew(inputStream);
        } catch (IOException e) {
            logger.error("ReadExcel.readNew " + file.getOriginalFilename(), e);
            return new LinkedHashMap<>();
        }
    }

    /**
     * 读取 Excel 流
     *
     * @param inputStream Excel 内容
     * @return 工作表名 -> 该表各数据行读成的对象（按行序）；读取失败时为空的 Map
     */
    private Map<String, List<T>> readNew(InputStream inputStream) {
        Map<String, List<T>> result = new LinkedHashMap<>();
        if (null == inputStream) {
            return result;
        }
        try (Workbook workbook = WorkbookFactory.create(inputStream)) {
            for (int i = 0; i < workbook.getNumberOfSheets(); i++) {
                Sheet sheet = workbook.getSheetAt(i);
                List<T> list = readSheet(sheet);
                if (!list.isEmpty()) {
                    result.put(sheet.getSheetName(), list);
                }
            }
        } catch (IOException | RuntimeException e) {
            // 非 Excel 文件，或 .xlsx 而类路径上没有 poi-ooxml
            logger.error("ReadExcel.readNew", e);
        }
        return result;
    }

    /**
     * 读取一个工作表：第一个非空行为表头
     */
    private List<T> readSheet(Sheet sheet) {
        List<T> list = new ArrayList<>();
        int firstRow = sheet.getFirstRowNum();
        int lastRow = sheet.getLastRowNum();
        Row headerRow = null;
        int rowNum = firstRow;
        for (; rowNum <= lastRow && null == headerRow; rowNum++) {
            Row row = sheet.getRow(rowNum);
            if (null != row && !isBlankRow(row)) {
                headerRow = row;
            }
        }
        if (null == headerRow) {
            return list;
        }
        Map<Integer, Field> columnFields = mapColumns(headerRow);
        if (columnFields.isEmpty()) {
            logger.error("ReadExcel.readSheet: no column of sheet " + sheet.getSheetName() + " matches " + clazz.getName());
            return list;
        }
        for (; rowNum <= lastRow; rowNum++) {
            Row row = sheet.getRow(rowNum);
            if (null == row || isBlankRow(row)) {
                continue;
            }
            T bean = newBean();
            for (Map.Entry<Integer, Field> entry : columnFields.entrySet()) {
                Cell cell = row.getCell(entry.getKey());
                Field field = entry.getValue();
                try {
                    Object value = cellValue(cell, field.getType());
                    if (null != value) {
                        setValue(bean, field, value);
                    }
                } catch (Exception e) {
                    logger.error("ReadExcel.readSheet " + sheet.getSheetName() + " row " + (rowNum + 1) + " " + field.getName(), e);
                }
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * 表头各列对应的字段
     */
    private Map<Integer, Field> mapColumns(Row headerRow) {
        Map<String, Field> byColumnName = new HashMap<>();
        Map<String, Field> byFieldName = new HashMap<>();
        for (Class<?> type = clazz; null != type && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                ColumnName columnName = field.getAnnotation(ColumnName.class);
                if (null != columnName && !byColumnName.containsKey(columnName.value().trim())) {
                    byColumnName.put(columnName.value().trim(), field);
                }
                String key = field.getName().toLowerCase();
                if (!byFieldName.containsKey(key)) {
                    byFieldName.put(key, field);
                }
            }
        }
        Map<Integer, Field> columnFields = new LinkedHashMap<>();
        for (Cell cell : headerRow) {
            String header = cellText(cell);
            if (header.isEmpty()) {
                continue;
            }
            Field field = byColumnName.get(header);
            if (null == field) {
                field = byFieldName.get(header.toLowerCase());
            }
            if (null != field) {
                columnFields.put(cell.getColumnIndex(), field);
            }
        }
        return columnFields;
    }

    private boolean isBlankRow(Row row) {
        for (Cell cell : row) {
            if (!cellText(cell).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private T newBean() {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ReadExcel cannot create " + clazz.getName(), e);
        }
    }

    /**
     * 单元格的值，转为字段的类型；空单元格为 null
     */
    private Object cellValue(Cell cell, Class<?> type) throws ParseException {
        if (null == cell) {
            return null;
        }
        CellType cellType = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        if (Date.class.isAssignableFrom(type) && cellType == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
            return cell.getDateCellValue();
        }
        String text = cellText(cell);
        if (cellType == CellType.NUMERIC && !DateUtil.isCellDateFormatted(cell) && type != String.class) {
            // 数值按原值取，避免显示格式截去小数
            text = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
        }
        if (text.isEmpty()) {
            return null;
        }
        if (type == String.class) {
            return text;
        }
        if (type == Integer.class || type == int.class) {
            return new BigDecimal(text).intValue();
        }
        if (type == Long.class || type == long.class) {
            return new BigDecimal(text).longValue();
        }
        if (type == BigDecimal.class) {
            return new BigDecimal(text);
        }
        if (type == Double.class || type == double.class) {
            return Double.valueOf(text);
        }
        if (type == Float.class || type == float.class) {
            return Float.valueOf(text);
        }
        if (type == Boolean.class || type == boolean.class) {
            return "true".equalsIgnoreCase(text) || "1".equals(text) || "是".equals(text);
        }
        if (Date.class.isAssignableFrom(type)) {
            return parseDate(text);
        }
        return null;
    }

    /**
     * 单元格显示的文字（去掉首尾空白）；公式单元格取其缓存的结果
     */
    private String cellText(Cell cell) {
        if (null == cell) {
            return "";
        }
        CellType cellType = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (cellType) {
            case STRING:
                return cell.getStringCellValue().trim();
            case NUMERIC:
                CellStyle style = cell.getCellStyle();
                String text = dataFormatter.formatRawCellContents(cell.getNumericCellValue(), style.getDataFormat(),
                        style.getDataFormatString());
                if (text.contains("E") && !DateUtil.isCellDateFormatted(cell)) {
                    // 长编码、条码等不用科学计数法
                    text = BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
                }
                return text.trim();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue()).toUpperCase();
            default:
                return "";
        }
    }

    private Date parseDate(String text) throws ParseException {
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        throw new ParseException("unparseable date: " + text, 0);
    }

    /**
     * 有 setter 时用 setter，否则直接写字段
     */
    private void setValue(T bean, Field field, Object value) throws Exception {
        String name = field.getName();
        String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            Method setter = field.getDeclaringClass().getMethod(setterName, field.getType());
            setter.invoke(bean, value);
            return;
        } catch (NoSuchMethodException e) {
            // 没有 setter
        }
        field.setAccessible(true);
        field.set(bean, value);
    }
}
