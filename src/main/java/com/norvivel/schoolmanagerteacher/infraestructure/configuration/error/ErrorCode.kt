package com.norvivel.schoolmanagerteacher.infraestructure.configuration.error

/**
 * Holds error and status codes as string constants. Values are compared as text, so the leading
 * zeros count: "001" and "1" are different codes. The declarations are not in numeric order ("030"
 * sits after "036", and "058" to "060" come near the top), so scan the whole list before choosing
 * a new value. Nothing checks that values are distinct. The codes in use are "000" to "036", "058"
 * to "060", "401", "404" and "999".
 */
class ErrorCode {

        /**
         * The constants live in the companion object so callers read them as ErrorCode.Name
         * without creating an instance. The class itself declares no members. Because each value
         * is const val, Kotlin copies it into the calling code when that code is compiled.
         * Changing a value therefore needs callers to be recompiled before they see it.
         */
        companion object {

        /** Se ha enviado un Id que no se encuentra en la base de datos. */
        const val Id_Not_Found = "000"

        /** Exito en la operacion. */
        const val Successfull = "999"
        /**
         * This is the text form of Successfull. "999" and "SUCCESS" are different strings, so a
         * comparison against one never matches the other.
         */
        const val SuccessfullStr = "SUCCESS"

        /**
         * Subject grade exists in students
         */
        const val SUBJECTGRADE_EXISTS_FLAG = "059"

        /**
        *Academic charge status is not valid
        */
        const val ACADEMIC_CHARGE_STATUS = "058"

        /**
         * Cannot process the request as the unit has already finished
         */
        const val FINISHED_UNIT = "060"

        /** Acceso no autorizado. */
        const val Unauthorized = "401"

        /** Valores a ser desplegados en pantalla, pero no en base de datos. */
        const val Null_Field = "001"

        /** Sin coincidencias. */
        const val Data_Mismatch = "002"

        /** Algun campo requerido en base de datos esta vacio. */
        const val Required_Data = "003"

        /** No es el formato correcto, es necesarios agregar mas caracteres. */
        const val Incorrect_Format = "004"

        /** El elemento excede el valor maximo de carateres. */
        const val Exceeded_Length = "005"

        /** El elemento no excede el valor minimo de carateres. */
        const val Minimun_Length = "006"

        /** Campo duplicado en base de datos. */
        const val Duplicated_Field = "007"

        /** No se encontraron registros con la informacion solicitada. */
        const val Data_Not_Found = "008"

        /** LLave primaria duplicada. */
        const val Primary_Key = "009"

        /** Se ha presentado algun error en la base de datos y se anulo el proceso. */
        const val Error_database = "010"

        /** La informacion enviada en el query se encuentra vacia. */
        const val Empty_Data_Request = "011"

        /** Rango de fecha incorrecto. */
        const val Date_Range_Error = "012"

        /**
         * Numero ingresado, no valido (Ejm. "('Code': '#days#')":
         * Date range must not exceed # days. With a valid numeric value)
         */
        const val Invalid_Number = "013"

        /** El registro ya se encuentra almacenado en base de datos. */
        const val Existing_Data = "014"

        /**
         * La transaccion no fue completada por inconsistencia en algún campo.
         */
        const val Transaction_Error = "015"

        /** No haz ingresado datos suficientes. */
        const val Not_Enough_Data = "016"

        /** Parametro ingresado, no es aceptado por el proceso. */
        const val Parameter_No_Required = "017"

        /** Intento de registro en BD duplicado */
        const val Existing_Record = "018"

        /**
         * Parametro es incorrecto, favor de revisar la configuracion de la
         * aplicacion.
         */
        const val Configuration_Error = "019"

        /** El almacenamiento de registros se encuentra lleno. */
        const val Data_Records_Full = "020"

        /** Fechas u horas empatadas en el mismo periodo. */
        const val Overlapped_Hours = "021"

        /**
         * Error al realizar el calculo en base a los parametros ingresados.
         */
        const val Miscalculation_Error = "022"

        /**
         * La hora final debe de ser offset anterior a la hora inicial, no puede
         * ser la misma hora..
         */
        const val Date_Interval_Error = "023"

        /**
         * El cambio en el código correspondiente al sello digital de CFDI, no
         * fue procesado.
         */
        const val XML_Cfdi_Sealing_Error = "024"

        /**
         * El cambio en el código correspondiente al proceso de script, no fue
         * procesado.
         */
        const val XML_Script_Process = "025"

        /**
         * El cambio en el código correspondiente al paquete de información del
         * proveedor, no aplica a la configuracion de timbrado XML.
         */
        const val XML_Pack_Provider_Error = "026"

        /**
         * El cambio en el código correspondiente al sello fiscal digital de
         * CFDI, no fue procesado.
         */
        const val XML_DigitalFiscalStamp_Error = "027"

        /**
         * Descripcion por concepto y cantidades son iguales, se debe de aplicar
         * el descuento completo.
         */
        const val XML_Amounts_Exceeded = "028"

        /**
         * Costo y descuento son negativos, la respuesta al proveedor de timbrar
         * esta configurado.
         */
        const val XML_Amounts_Negative = "029"

        /**
         * Falta de configuracion en las claves valor para el servicio web de
         * obtencion del CFDI, ya sea por conexion remota o indisponibilidad.
         */
        const val SOAP_Client_Error = "031"

        /** El tiempo de reenvio a expirado. */
        const val CODE_IS_EXPIRED = "032"

        /** El tiempo de referencia para el uso de la plantilla expiro. */
        const val TIME_IS_EXPIRED = "033"

        /** El codigo se encuentra en uso. */
        const val CODE_IS_IN_USE = "034"

        /**
         * No se pudo enviar el mensaje, favor de verificar los datos de destino
         * o si cuenta con saldo para el envio.
         */
        const val SEND_FAILED = "035"

        /** El elemento no se encuentra disponible. */
        const val NOT_AVAILABLE = "036"

        /**La cuota restante de tiempo utilizada para consultar el servicio ha expirado*/
        const val XML_Time_Elapsed = "030"

            /** El recurso solicitado no fue encontrado */
            const val NOT_FOUND = "404"

    }}
