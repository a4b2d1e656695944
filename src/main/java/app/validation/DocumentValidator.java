package app.validation;

/**
 * Check digits of Brazilian documents: CPF (11 digits) and CNPJ (14 digits). Both take digits only
 * and reject a number whose digits are all the same.
 */
public final class DocumentValidator {
    private DocumentValidator() {
    }

    public static boolean isValidCpf(String cpf) {
        if (cpf.length() != 11 || !cpf.matches("\\d+") || cpf.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(cpf, 9, 10) == cpf.charAt(9) - '0' && checkDigit(cpf, 10, 11) == cpf.charAt(10) - '0';
    }

    public static boolean isValidCnpj(String cnpj) {
        if (cnpj.length() != 14 || !cnpj.matches("\\d+") || cnpj.chars().distinct().count() == 1) {
            return false;
        }
        int[] first = {5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        int[] second = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
        return cnpjDigit(cnpj, first) == cnpj.charAt(12) - '0' && cnpjDigit(cnpj, second) == cnpj.charAt(13) - '0';
    }

    /** CPF: the first count digits weighted from firstWeight down to 2; remainder 0 or 1 gives 0. */
    private static int checkDigit(String digits, int count, int firstWeight) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (digits.charAt(i) - '0') * (firstWeight - i);
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }

    private static int cnpjDigit(String digits, int[] weights) {
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            sum += (digits.charAt(i) - '0') * weights[i];
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }
}
